/*
 * Indexes firewall rules from a datacenter configuration so that a rule can be looked up for a VM
 * and a service port number. The constructor expands each rule's source and destination groups
 * into their VMs through a group-to-VM map. For each VM it records which rule id serves each
 * service value. Rules whose source and destination both list ANY and whose service is any are
 * kept as defaults. A lookup falls back to the first default rule when no VM-specific entry
 * matches, and the rule map tells whether an id is a non-allow rule.
 */
package com.vmware.nsx.pace.simulator.plan.service;

import com.vmware.nsx.pace.simulator.Action;
import com.vmware.nsx.pace.simulator.DatacenterConfig;
import com.vmware.nsx.pace.simulator.NsGroup;
import com.vmware.nsx.pace.simulator.Rule;
import com.vmware.nsx.pace.simulator.ServiceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class DFWRuleSelector {
    Map<Integer, Rule> ruleMap;
    /**
     * Maps a VM id to a map from service value to the id of the rule that names the VM's group as
     * its destination; the source map below works the same way.
     */
    Map<String, Map<Integer, Integer>> vmToDstRuleLookup;
    Map<String, Map<Integer, Integer>> vmToSrcRuleLookup;
    List<Integer> defaultRules;

    public DFWRuleSelector(DatacenterConfig dcConfig) {
        ruleMap = new HashMap<>();
        vmToDstRuleLookup = new HashMap<>();
        vmToSrcRuleLookup = new HashMap<>();
        defaultRules = new ArrayList<>();

        // Process Groups
        Collection<NsGroup> groups = dcConfig.getGroups();
        // Process Rules
        Collection<Rule> rules = dcConfig.getRules();
        // Map to hold group to vm mapping
        Map<String,List<String>> tempGroupToVmLookup = groups.stream().collect(Collectors.toMap(g -> g.getId() ,g -> g.getComputeIds(),
                (vm1, vm2) -> vm2));

        // Build Lookup Tables
        rules.stream().forEach(r -> {

            ruleMap.put(r.getId(), r);
            // process Dst Part
            r.getDstGrpMpUUID().stream().forEach(g -> {
                // Group ids missing from the configuration map to no VMs, so such rules add no
                // per-VM entries.
                List<String> vms = tempGroupToVmLookup.getOrDefault(g, Collections.EMPTY_LIST);
                vms.forEach(vm -> {
                    Map<Integer, Integer> portMap;
                    if (vmToDstRuleLookup.containsKey(vm)) {
                        portMap = vmToDstRuleLookup.get(vm);
                    } else {
                        portMap = new HashMap<>();
                    }
                    // A later rule with the same VM and service value replaces the earlier id, so
                    // the last rule in the collection's iteration order wins.
                    portMap.put(r.getService().getValue(), r.getId());
                    vmToDstRuleLookup.put(vm, portMap);
                });
            });

            // process Src Part
            r.getSrcGrpMpUUID().stream().forEach(g -> {
                List<String> vms = tempGroupToVmLookup.getOrDefault(g, Collections.EMPTY_LIST);
                vms.forEach(vm -> {
                    Map<Integer, Integer> portMap;
                    if (vmToSrcRuleLookup.containsKey(vm)) {
                        portMap = vmToSrcRuleLookup.get(vm);
                    } else {
                        portMap = new HashMap<>();
                    }
                    portMap.put(r.getService().getValue(), r.getId());
                    vmToSrcRuleLookup.put(vm, portMap);
                });
            });

            // Check for default rule
            if (r.getSrcGrpMpUUID().contains("ANY") &&
                    r.getDstGrpMpUUID().contains("ANY") && r.getService().equals(ServiceType.any)) {
                // Defaults stay in rule order, and getRule only ever returns the first one.
                defaultRules.add(r.getId());
            }

        });
    }

    public Integer getSrcRule(String vm, int port) {
        return getRule(vmToSrcRuleLookup, vm, port);
    }

    public Integer getDstRule(String vm, int port) {
        return getRule(vmToDstRuleLookup, vm, port);
    }

    /**
     * Example: with vm1 mapped to {80: 5}, port 80 gives 5, while port 443 or an unknown VM gives
     * the first default id, or null if there is none.
     */
    private Integer getRule(Map<String, Map<Integer, Integer>> lookupMap, String vm, Integer port) {
        // Find the specific rule or return default one
        if (lookupMap.containsKey(vm)) {
            Map<Integer, Integer> portMap = lookupMap.get(vm);
            if (portMap.containsKey(port)) {
                return portMap.get(port);
            }
        }
        // return one default rule, or null when the config has none;
        return defaultRules.isEmpty() ? null : defaultRules.get(0);
    }

    public boolean isDefaultRule(Integer ruleId) {
        return defaultRules.contains(ruleId);
    }

    /**
     * Unknown ids are not drops; every action other than allow counts as a drop.
     */
    public boolean isDropRule(Integer ruleId) {
        Rule r = ruleMap.get(ruleId);
        if (Objects.isNull(r)) {
            return false;
        } else if (!r.getAction().equals(Action.allow)) {
            return true;
        }
        return false;
    }
}
