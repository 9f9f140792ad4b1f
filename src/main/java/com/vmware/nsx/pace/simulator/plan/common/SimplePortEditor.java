/*
 * Sets either the flow's original source ports or its destination port from one selected integer.
 * The constructor flag picks which.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

import java.util.Arrays;

public class SimplePortEditor implements FieldEditor {
    private ValueSelector<Integer> valueSelector;
    private boolean editSrcPort = false;

    public SimplePortEditor(ValueSelector<Integer> valueSelector, boolean editSrcPort) {
        this.valueSelector = valueSelector;
        this.editSrcPort = editSrcPort;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        if (editSrcPort) {
            // On the source side the single port is wrapped in a one-element list, replacing any
            // existing source port list.
            currentFlow.setOriginalSrcPorts(Arrays.asList(valueSelector.select()));
        } else {
            currentFlow.setDstPort(valueSelector.select());
        }
        return currentFlow;
    }
}
