/*
 * Sets a flow's destination IP type from a selected string.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

public class SimpleDestIPTypeEditor implements FieldEditor {

    private ValueSelector<String> selector;

    public SimpleDestIPTypeEditor(ValueSelector<String> selector) {
        this.selector = selector;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        // The string must match an IpType constant name exactly; otherwise valueOf throws
        // IllegalArgumentException, and a null string throws NullPointerException.
        currentFlow.setDestIpType(Flow.IpType.valueOf(selector.select()));
        return currentFlow;
    }
}
