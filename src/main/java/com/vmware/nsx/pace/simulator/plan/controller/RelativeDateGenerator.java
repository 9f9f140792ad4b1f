/*
 * Turns each relative day number into an epoch-second timestamp offset by whole days from the
 * current local time. The offset is today minus the relative day, so a positive difference moves
 * back in time and any other difference moves forward. The relative days must not be empty.
 */
package com.vmware.nsx.pace.simulator.plan.controller;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Can used to generate a relative date between a day range.
 */
public class RelativeDateGenerator extends FieldValueGenerator<Long> {

    int today;
    List<Integer> relativeDays;

    public RelativeDateGenerator() {
        super(GeneratorType.RELATIVE_DATE_LIST);
    }

    @lombok.Builder

    public RelativeDateGenerator(int today, List<Integer> relativeDays) {
        super(GeneratorType.RELATIVE_DATE_LIST);
        this.relativeDays = relativeDays;
        this.today = today;
    }

    @Override
    public List<Long> enumerate(final GlobalSpecMetadata globalSpecMetadata) {
        Assert.isTrue( !CollectionUtils.isEmpty(this.relativeDays), "Relative Days cannot be empty");
        // The clock is read once, so every entry keeps the same time of day; the local wall time
        // is then treated as UTC when converted.
        LocalDateTime todayDateTime = LocalDateTime.now();

        return this.relativeDays.stream().map( e -> {

            // For example, today 0 and day -2 give 2, which is two days earlier; today 0 and day 3
            // give -3, and the else branch adds three days.
            int diffInDays = this.today - e;

            if (diffInDays > 0) {
                return todayDateTime.minusDays(Math.abs(diffInDays)).toEpochSecond(ZoneOffset.UTC);
            }
            else {
                return todayDateTime.plusDays(Math.abs(diffInDays)).toEpochSecond(ZoneOffset.UTC);
            }
        }).collect(Collectors.toList());
    }

    public int getToday() {
        return this.today;
    }

    public List<Integer> getRelativeDays() {
        return this.relativeDays;
    }
}
