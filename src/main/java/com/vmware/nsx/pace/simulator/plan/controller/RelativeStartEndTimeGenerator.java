/*
 * Turns a list of day-relative time windows into absolute intervals measured in epoch seconds.
 * Each entry's day is compared with the configured today number to move today's midnight backwards
 * or forwards. The entry's start and end times of day are then added to that shifted midnight.
 */
package com.vmware.nsx.pace.simulator.plan.controller;

import com.vmware.nsx.pace.simulator.plan.common.Interval;
import com.vmware.nsx.pace.simulator.plan.common.RelativeTimeInterval;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;
import org.springframework.util.Assert;

@Getter
public class RelativeStartEndTimeGenerator extends FieldValueGenerator<Interval> {
    Integer today;
    List<RelativeTimeInterval> relativeTimeIntervals;

    public RelativeStartEndTimeGenerator() {
        super(GeneratorType.RELATIVE_START_END_LIST);
    }

    @lombok.Builder
    public RelativeStartEndTimeGenerator(final Integer today, final List<RelativeTimeInterval> relativeTimeIntervals) {
        super(GeneratorType.RELATIVE_START_END_LIST);
        this.today = today;
        this.relativeTimeIntervals = relativeTimeIntervals;
    }

    @Override
    public List<Interval> enumerate(final GlobalSpecMetadata globalSpecMetadata) {
        // Both fields must be set, so an instance made with the no-argument constructor fails here
        // with IllegalArgumentException until they are assigned.
        Assert.isTrue(today != null, "Today cannot be empty");
        Assert.isTrue(relativeTimeIntervals != null, "Relative Time Interval cannot be empty");

        // Midnight of the current date, taken from the system clock and default zone, so the
        // results change from one calendar day to the next.
        LocalDateTime todayDateTime = LocalDateTime.now().toLocalDate().atStartOfDay();

        return relativeTimeIntervals.stream().map(e -> {
            // Example: today 7 and day 5 give 2, which is two days before midnight; day 9 gives
            // -2, two days after; equal days stay on today.
            int diffInDays = today - e.getDay();
            LocalDateTime currentDay = null;
            if (diffInDays > 0) {
                currentDay = todayDateTime.minusDays(Math.abs(diffInDays));
            } else {
                currentDay = todayDateTime.plusDays(Math.abs(diffInDays));
            }

            LocalDateTime start =
                    currentDay.plusHours(e.getInterval().getStart().getHour())
                            .plusMinutes(e.getInterval().getStart().getMinute())
                            .plusSeconds(e.getInterval().getStart().getSecond());

            LocalDateTime end =
                    currentDay.plusHours(e.getInterval().getEnd().getHour())
                            .plusMinutes(e.getInterval().getEnd().getMinute())
                            .plusSeconds(e.getInterval().getEnd().getSecond());
            // Reading the local date-times at offset UTC gives epoch seconds as if the wall-clock
            // times were UTC times.
            return Interval.builder()
                    .start(start.toEpochSecond(ZoneOffset.UTC))
                    .end(end.toEpochSecond(ZoneOffset.UTC))
                    .build();
        }).collect(Collectors.toList());
    }
}
