/*
 * Sets one of a flow's four byte counters to a value drawn from its selector; the FieldType chosen
 * at construction decides which counter is written.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

public class BytesEditor implements FieldEditor {
    public enum FieldType {
        SRC_RX, SRC_TX, DST_RX, DST_TX
    }

    FieldType field;
    ValueSelector<Integer> valueSelector;
    public BytesEditor(FieldType type, ValueSelector<Integer> valueSelector) {
        this.field = type;
        this.valueSelector = valueSelector;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        // Draws exactly one value per call and mutates the given flow in place, returning that
        // same instance; a null field makes the switch throw NullPointerException.
        switch (this.field) {
            case SRC_RX:
                currentFlow.setSrcRxBytes(this.valueSelector.select());
                break;
            case SRC_TX:
                currentFlow.setSrcTxBytes(this.valueSelector.select());
                break;
            case DST_RX:
                currentFlow.setDstRxBytes(this.valueSelector.select());
                break;
            case DST_TX:
                currentFlow.setDstTxBytes(this.valueSelector.select());
                break;
        }
        return currentFlow;
    }
}
