package com.vmware.nsx.pace.simulator;

/**
 * Action of a firewall rule. DFWRuleSelector counts every action other than allow as a drop.
 */
public enum Action {
    allow,
    drop
}
