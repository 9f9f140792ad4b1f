/*
 * Holds a flow count and the per-field plans to apply.
 */
package com.vmware.nsx.pace.simulator.plan.service;

import java.util.List;

import lombok.Getter;

@lombok.Builder
@Getter
public class FlowPlan {
    Integer numberOfFlows;
    List<FieldPlan> fieldPlans;
}
