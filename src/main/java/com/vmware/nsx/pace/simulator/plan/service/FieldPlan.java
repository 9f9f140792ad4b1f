/*
 * Names one field, its editor type and the selector that supplies its values.
 */
package com.vmware.nsx.pace.simulator.plan.service;

import com.vmware.nsx.pace.simulator.plan.common.FieldEditorType;

import lombok.Getter;

@lombok.Builder
@Getter
public class FieldPlan {
    FieldEditorType editorType;
    ValueSelector selector;
    String name;
}
