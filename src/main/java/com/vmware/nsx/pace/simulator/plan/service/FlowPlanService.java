/*
 * Builds flows in two steps. createFlowPlan enumerates each field's values against the run
 * metadata, converts them and loads them into a selector, keeping the fields in the spec's order.
 * generateFlows then builds one editor per field plan and passes every flow through all the
 * editors in that order. The selector lives in the plan, and its editor is made once per
 * generateFlows call, so selector state such as a sequential position carries from one flow to the
 * next. That is how a list [1, 2] gives 1, 2, 1 over three flows.
 */
package com.vmware.nsx.pace.simulator.plan.service;

import com.vmware.nsx.pace.simulator.DatacenterConfig;
import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.common.FieldEditor;
import com.vmware.nsx.pace.simulator.plan.controller.Field;
import com.vmware.nsx.pace.simulator.plan.controller.FlowDescriptor;
import com.vmware.nsx.pace.simulator.plan.controller.GlobalSpecMetadata;
import com.vmware.nsx.pace.simulator.plan.editor.EditorBucket;
import com.vmware.nsx.pace.simulator.plan.editor.FlowFieldInfo;
import com.vmware.nsx.pace.simulator.plan.valueconverter.ValueConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Turns a flow descriptor into a plan, one field plan per field in the spec's order, and a plan
 * into flows.
 */
public class FlowPlanService {

    public FlowPlan createFlowPlan(FlowDescriptor descriptor, GlobalSpecMetadata globalSpecMetadata) {
        List<FieldPlan> fieldPlans = new ArrayList<>();
        for (Field field : descriptor.getFields()) {
            // Values are enumerated once, converted, and handed to a new selector of the field.
            ValueConverter<Object, Object> converter = field.getConverterType().getConverter();
            // Enumeration happens once per plan, so relative times are fixed against the run time
            // in globalSpecMetadata before any flow exists.
            List<?> values = field.getValue().enumerate(globalSpecMetadata);
            ValueSelector<Object> selector = field.getSelectorType().getSelector();
            selector.addPossibleElements(values.stream().map(converter::convert).collect(Collectors.toList()));
            fieldPlans.add(FieldPlan.builder()
                    .editorType(field.getEditorType())
                    .selector(selector)
                    .name(field.getFieldName())
                    .build());
        }
        return FlowPlan.builder().numberOfFlows(descriptor.getNumberOfFlows()).fieldPlans(fieldPlans).build();
    }

    public List<Flow> generateFlows(FlowPlan plan, DatacenterConfig datacenterConfig) {
        List<FieldEditor> editors = new ArrayList<>();
        for (FieldPlan fieldPlan : plan.getFieldPlans()) {
            // Each editor gets the whole datacenter config, the field's selector and its name; the
            // tests show VM fields resolving VMs and rule ids from that config.
            editors.add(fieldPlan.getEditorType().getFlowEditor(EditorBucket.builder()
                    .datacenterConfig(datacenterConfig)
                    .valueSelector(fieldPlan.getSelector())
                    .fieldInfo(FlowFieldInfo.builder().fieldName(fieldPlan.getName()).build())
                    .build()));
        }
        List<Flow> flows = new ArrayList<>();
        // A count of zero or less gives an empty list.
        for (int i = 0; i < plan.getNumberOfFlows(); i++) {
            // Start from the placeholders for "not known", which getShortDetails() can print.
            Flow flow = Flow.builder()
                    .protocol(Flow.ProtocolType.PROTOCOL_INVALID)
                    .destIpType(Flow.IpType.IP_INVALID)
                    .dnsRecords(new ArrayList<>())
                    .build();
            // Editors run in field order, and each returns the flow to carry on with, so a later
            // field can rely on, or overwrite, what an earlier one set.
            for (FieldEditor editor : editors) {
                flow = editor.editFlow(flow);
            }
            flows.add(flow);
        }
        return flows;
    }
}
