/*
 * Builds absolute Interval values by shifting each configured relative interval by the simulator
 * run time from GlobalSpecMetadata. The relative list, the metadata and its run time must all be
 * non-null. Each interval's start must also be below its end, or Spring's Assert throws
 * IllegalArgumentException.
 */
package com.vmware.nsx.pace.simulator.plan.controller;

import com.vmware.nsx.pace.simulator.plan.common.Interval;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.Assert;

public class GlobalRelativeTimeIntervalGenerator extends FieldValueGenerator<Interval> {

    List<Interval> relativeIntervals;

    public GlobalRelativeTimeIntervalGenerator() {
        super(GeneratorType.GLOBAL_RELATIVE_START_END_LIST);
    }

    @lombok.Builder

    public GlobalRelativeTimeIntervalGenerator(List<Interval> relativeIntervals){
        super(GeneratorType.GLOBAL_RELATIVE_START_END_LIST);
        this.relativeIntervals = relativeIntervals;
    }


    @Override
    public List<Interval> enumerate(GlobalSpecMetadata globalSpecMetadata) {
        Assert.notNull(relativeIntervals, "RelativeIntervals cannot be empty");
        Assert.notNull(globalSpecMetadata, "GlobalSpecMetadata cannot be empty");
        Assert.notNull(globalSpecMetadata.getGlobalSimulatorRunTimeInEpochSecond(), "Global Simulator Run Time cannot be empty");

        return relativeIntervals.stream().map( e -> {
            // The check runs per element, so one bad interval fails the whole call; for example,
            // run time 1000 with a relative interval of 10 to 70 yields 1010 to 1070.
            Assert.isTrue(e.getStart() < e.getEnd(), "Start should be less than end");
            return Interval
                .builder().start(globalSpecMetadata.getGlobalSimulatorRunTimeInEpochSecond() + e.getStart())
                .end(globalSpecMetadata.getGlobalSimulatorRunTimeInEpochSecond() + e.getEnd())
                .build();
        }).collect(Collectors.toList());
    }

    public List<Interval> getRelativeIntervals() {
        return this.relativeIntervals;
    }
}
