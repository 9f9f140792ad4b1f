/*
 * Lists every epoch second between two offsets from the simulator run time, with both ends
 * included. Both offsets and the run time must be set, and the start must be strictly below the
 * end. Otherwise Spring's Assert throws IllegalArgumentException.
 */
package com.vmware.nsx.pace.simulator.plan.controller;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.Assert;

/**
 * Used to define a global relative time interval wrt to the simulation run time
 */
public class RelativeFlowTimeInterval extends FieldValueGenerator<Long> {

    Long globalRelativeStart;
    Long globalRelativeEnd;

    public RelativeFlowTimeInterval() {
        super(GeneratorType.RELATIVE_FLOW_TIME_INTERVAL);
    }

    @lombok.Builder

    public RelativeFlowTimeInterval(Long globalRelativeStart, Long globalRelativeEnd) {
        super(GeneratorType.RELATIVE_FLOW_TIME_INTERVAL);
        this.globalRelativeStart = globalRelativeStart;
        this.globalRelativeEnd = globalRelativeEnd;
    }

    @Override
    public List<Long> enumerate(GlobalSpecMetadata globalSpecMetadata) {
        Assert.isTrue(this.globalRelativeStart != null, "GlobalRelativeStart cannot be empty");
        Assert.isTrue(this.globalRelativeEnd != null, "GlobalRelativeEnd cannot be empty");
        // This comparison comes after the null checks, so it never unboxes a null.
        Assert.isTrue(this.globalRelativeStart < this.globalRelativeEnd, "GlobalRelativeStart should be less than GlobalRelativeEnd");
        Assert.notNull(globalSpecMetadata, "Global Spec Metadata cannot be empty");
        Assert.notNull(globalSpecMetadata.getGlobalSimulatorRunTimeInEpochSecond(), "Global Simulator Runtime cannot be empty");

        // For example, run time 1000 with start -5 and end 5 yields 995 through 1005, which is
        // eleven values.
        Long currentRunTime = globalSpecMetadata.getGlobalSimulatorRunTimeInEpochSecond();
        Long start = currentRunTime + this.globalRelativeStart;
        Long end = currentRunTime + this.globalRelativeEnd;

        List<Long> result = new ArrayList<>();

        // The loop adds one entry per second, so the list grows with the span between the two
        // offsets.
        while (start <= end) {
            result.add(start);
            start++;
        }
        return result;
    }

    public Long getGlobalRelativeStart() {
        return this.globalRelativeStart;
    }

    public Long getGlobalRelativeEnd() {
        return this.globalRelativeEnd;
    }
}
