/*
 * Places a configured virtual machine on the source or destination side of a flow. It then derives
 * firewall rule ids, rule types, allow and drop counts and record types from the rules in the
 * datacenter config. The constructor indexes the config's VMs by id once. Each edit looks up the
 * selected id, writes that VM's UUID and IP, and asks the rule selector for each side's matching
 * rule.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.DatacenterConfig;
import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.VirtualMachine;
import com.vmware.nsx.pace.simulator.plan.service.DFWRuleSelector;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public class SimpleVmEditor implements FieldEditor {
    private DFWRuleSelector ruleSelector;
    private ValueSelector<String> valueSelector;
    private DatacenterConfig datacenterConfig;
    private Map<String, VirtualMachine> virtualMachineMap;
    private boolean editSrcVm = true;

    public SimpleVmEditor(DatacenterConfig dcConfig, ValueSelector<String> valueSelector,
            boolean editSrcVm) {
        this.datacenterConfig = dcConfig;
        this.valueSelector = valueSelector;
        // The rule selector is built from the same config as the VM map, so rule lookups and VM
        // lookups read the same datacenter.
        this.ruleSelector = new DFWRuleSelector(dcConfig);
        // Keys are VM ids. Duplicate ids make toMap throw IllegalStateException, and a null VM
        // list gives an empty map, so every later lookup fails.
        virtualMachineMap = CollectionUtils.emptyIfNull(datacenterConfig.getVms()).stream()
                .collect(Collectors.toMap(VirtualMachine::getId, Function.identity()));
        this.editSrcVm = editSrcVm;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        // The selected string is used directly as a VM id key into the map.
        String vmNameSelected = valueSelector.select();
        // Look up the selected VM from the config
        VirtualMachine virtualMachine = virtualMachineMap.get(vmNameSelected);
        // An unknown id stops the edit before any field is written, so the flow is not left
        // half-filled.
        if (virtualMachine == null) {
            throw new RuntimeException(
                    String.format("Failed to find virtual machine with name %s", vmNameSelected));
        }

        if (editSrcVm) {
            // The VM's UUID is converted with toString, so a VM whose UUID is null throws
            // NullPointerException here.
            currentFlow.setSrcComputeUUID(virtualMachine.getMpUUID().toString());
            currentFlow.setSrcIp(virtualMachine.getIpAddress());
        } else {
            currentFlow.setDstComputeUUID(virtualMachine.getMpUUID().toString());
            currentFlow.setDstIp(virtualMachine.getIpAddress());
        }

        // Rules use both UUIDs and the destination port. The side not set just above, and the
        // port, must already hold values from earlier editors. A side with no rule at all keeps a
        // null rule id and counts as allowed.
        Integer srcRule = ruleSelector.getSrcRule(currentFlow.getSrcComputeUUID(), currentFlow.getDstPort());
        Integer dstRule = ruleSelector.getDstRule(currentFlow.getDstComputeUUID(), currentFlow.getDstPort());
        Long srcRuleId = srcRule == null ? null : srcRule.longValue();
        Long dstRuleId = dstRule == null ? null : dstRule.longValue();

        // Default and drop status are checked separately for each side, so a rule can be both a
        // default rule and a drop rule.
        boolean isSrcDefault = ruleSelector.isDefaultRule(srcRule);
        boolean isDstDefault = ruleSelector.isDefaultRule(dstRule);

        boolean isSrcDropRule = ruleSelector.isDropRule(srcRule);
        boolean isDstDropRule = ruleSelector.isDropRule(dstRule);

        // Set source/destination rule ids
        currentFlow.setSrcRuleId(srcRuleId);
        currentFlow.setDstRuleId(dstRuleId);

        // Set whether default rule
        if (isSrcDefault) {
            currentFlow.setSrcRuleType(Flow.DefaultRuleType.DEFAULT_RULE_L4);
        } else {
            currentFlow.setSrcRuleType(Flow.DefaultRuleType.DEFAULT_RULE_INVALID);
        }

        if (isDstDefault) {
            currentFlow.setDstRuleType(Flow.DefaultRuleType.DEFAULT_RULE_L4);
        } else {
            currentFlow.setDstRuleType(Flow.DefaultRuleType.DEFAULT_RULE_INVALID);
        }

        // The source drop wins: if both sides drop, only this branch runs, recording one source
        // drop and zeroing every other counter.
        if (isSrcDropRule) {
            currentFlow.setSrcDropCount(1L);
            currentFlow.setDstDropCount(0L);
            currentFlow.setSrcAllowCount(0L);
            currentFlow.setDstAllowCount(0L);
            currentFlow.setSrcRecType(Flow.RecordType.RECORD_TYPE_DROP);
            currentFlow.setDstRecType(Flow.RecordType.RECORD_TYPE_DROP);
        } else if (isDstDropRule) {
            // If destination drops the packet, source does not know
            // Indeterminate count
            currentFlow.setSrcAllowCount(1L);
            currentFlow.setDstDropCount(1L);
            currentFlow.setSrcDropCount(0L);
            currentFlow.setDstAllowCount(0L);
            currentFlow.setSrcRecType(Flow.RecordType.RECORD_TYPE_INACTIVE);
            currentFlow.setDstRecType(Flow.RecordType.RECORD_TYPE_DROP);
        } else {
            currentFlow.setSrcAllowCount(1L);
            currentFlow.setDstAllowCount(1L);
            currentFlow.setDstDropCount(0L);
            currentFlow.setSrcDropCount(0L);
            currentFlow.setSrcRecType(Flow.RecordType.RECORD_TYPE_INACTIVE);
            currentFlow.setDstRecType(Flow.RecordType.RECORD_TYPE_INACTIVE);
        }
        return currentFlow;
    }
}
