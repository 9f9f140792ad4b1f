package com.vmware.nsx.pace.simulator;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The VMs, groups and firewall rules of a datacenter, read from a JSON file.
 */
@NoArgsConstructor
@Getter
@Setter
@AllArgsConstructor
@Builder
public class DatacenterConfig {
    private List<VirtualMachine> vms;
    private List<NsGroup> groups;
    private List<Rule> rules;
}
