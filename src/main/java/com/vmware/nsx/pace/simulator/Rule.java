package com.vmware.nsx.pace.simulator;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A firewall rule: source and destination group ids (or "ANY"), a service and an action.
 */
@NoArgsConstructor
@Getter
@Setter
@AllArgsConstructor
@Builder
public class Rule {
    private int id;
    private List<String> srcGrpMpUUID;
    private List<String> dstGrpMpUUID;
    private ServiceType service;
    private Action action;
}
