/*
 * Produces epoch-second timestamps for each relative day crossed with each configured hour and
 * minute. For every relative day it shifts the current local time by today minus that day. It then
 * sets each hour and, within that hour, each minute, appending one value per combination in that
 * nested order. The relative days must be non-empty, while timesForEachDay and its lists are read
 * without checks.
 */
package com.vmware.nsx.pace.simulator.plan.controller;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * USAGE:{"generatorType":"RELATIVE_DATE_LIST_WITH_TIME","relativeDays":[0,-1,-2],"today":0, "timesForEachDay":{"hours":[10,11,12],"mins":[7,8,9]}}
 * Can used to generate a relative date between a day range.
 */
public class RelativeDateGeneratorWithTime extends FieldValueGenerator<Long> {

    int today;
    List<Integer> relativeDays;
    TimeBuckets timesForEachDay;


    public RelativeDateGeneratorWithTime() {
        super(GeneratorType.RELATIVE_DATE_LIST_WITH_TIME);
    }

    @lombok.Builder

    public RelativeDateGeneratorWithTime(int today, List<Integer> relativeDays, TimeBuckets timesForEachDay) {
        super(GeneratorType.RELATIVE_DATE_LIST_WITH_TIME);
        this.relativeDays = relativeDays;
        this.today = today;
        this.timesForEachDay = timesForEachDay;
    }

    @Override
    public List<Long> enumerate(final GlobalSpecMetadata globalSpecMetadata) {
        Assert.isTrue( !CollectionUtils.isEmpty(this.relativeDays), "Relative Days cannot be empty");
        // The clock is read once, so every value keeps the current seconds; only the hour and
        // minute are replaced, and toEpochSecond drops the nanoseconds.
        LocalDateTime todayDateTime = LocalDateTime.now();
        LocalDateTime dateModifiedTS;
        LocalDateTime hourModifiedTS;
        LocalDateTime minModifiedTS;

        List<Long> resultTimes = new ArrayList<>();

        for (Integer i: this.relativeDays) {
            // i = 0 or -1 or -2

            int diffInDays = this.today - i;

            if (diffInDays > 0) {
                // e.g. today 0 and i -1 gives 0-(-1) = 1, so the date moves back
                dateModifiedTS = todayDateTime.minusDays(Math.abs(diffInDays));
            }
            else {
                dateModifiedTS = todayDateTime.plusDays(Math.abs(diffInDays));
            }

            // withHour and withMinute throw DateTimeException for values outside 0-23 and 0-59;
            // the class comment's example gives 3 days × 3 hours × 3 minutes = 27 values.
            for (Integer h: this.timesForEachDay.getHours()) {
                hourModifiedTS = dateModifiedTS.withHour(h);

                for (Integer m: this.timesForEachDay.getMins()) {
                    minModifiedTS = hourModifiedTS.withMinute(m);

                    // The local wall time is read as UTC, so the stored seconds match the local
                    // clock face rather than the true instant.
                    resultTimes.add(minModifiedTS.toEpochSecond(ZoneOffset.UTC));
                }
            }
        }
        return resultTimes;
    }

    public int getToday() {
        return this.today;
    }

    public List<Integer> getRelativeDays() {
        return this.relativeDays;
    }

    public TimeBuckets getTimesForEachDay() {
        return this.timesForEachDay;
    }

    /**
     * Nested holder for the hour and minute lists; Lombok supplies the getters and both the empty
     * and full constructors.
     */
    @lombok.Getter
    @lombok.NoArgsConstructor
    @lombok.AllArgsConstructor
    static class TimeBuckets {
        List<Integer> hours;
        List<Integer> mins;
    };
}
