/*
 * Replaces a flow's original source port list with a whole list drawn from the selector on each
 * edit, then returns the same flow.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

import java.util.List;

public class OriginalSrcPortsEditor implements FieldEditor {

    private ValueSelector<List<Integer>> valueSelector;

    public OriginalSrcPortsEditor(ValueSelector<List<Integer>> valueSelector) {
        this.valueSelector = valueSelector;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        // The selected list goes straight to the flow; no copy is made here.
        currentFlow.setOriginalSrcPorts(valueSelector.select());
        return currentFlow;
    }
}
