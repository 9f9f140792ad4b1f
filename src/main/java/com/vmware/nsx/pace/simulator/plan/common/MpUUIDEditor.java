/*
 * Writes a selected string into either the source or the destination compute UUID of a flow. The
 * side is fixed by the field type given to the constructor, and the flow is edited in place and
 * returned.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

public class MpUUIDEditor implements FieldEditor {

    enum FieldType {
        SRC_UUID,
        DST_UUID
    };

    private ValueSelector<String> valueSelector;
    private FieldType fieldType;

    public MpUUIDEditor(ValueSelector<String> valueSelector, FieldType fieldType) {
        this.fieldType = fieldType;
        this.valueSelector = valueSelector;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        // select is called only inside the matching case, so one value is drawn per edit. A null
        // field type throws NullPointerException at this switch.
        switch (fieldType) {
            case SRC_UUID:
                currentFlow.setSrcComputeUUID(valueSelector.select());
                break;
            case DST_UUID:
                currentFlow.setDstComputeUUID(valueSelector.select());
                break;
            default:
                break;
        }
        return currentFlow;
    }
}
