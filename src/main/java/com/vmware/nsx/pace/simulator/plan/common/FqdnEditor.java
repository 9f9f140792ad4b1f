/*
 * Sets a flow's FQDN list to a single value drawn from the selector, replacing whatever list the
 * flow already held.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

import java.util.Arrays;

public class FqdnEditor implements FieldEditor {

    private ValueSelector<String> valueSelector;

    public FqdnEditor(ValueSelector<String> valueSelector) {
        this.valueSelector = valueSelector;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        // Arrays.asList yields a fixed-size one-element list, and a null selection gives a list
        // holding null.
        currentFlow.setFqdn(Arrays.asList(this.valueSelector.select()));
        return currentFlow;
    }
}
