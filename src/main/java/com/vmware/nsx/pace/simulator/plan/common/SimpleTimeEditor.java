/*
 * Sets a flow's start time, end time or both from a selected epoch-second value, with the mode
 * fixed at construction. The relative mode treats the value as the start and ends ten seconds
 * later. The day mode treats the value as any instant within a UTC day and picks a random start
 * inside that day, capped at the current time when that day is today.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.ThreadLocalRandom;

public class SimpleTimeEditor implements FieldEditor {

    enum Type {
        START,
        END,
        START_END_RELATIVE,
        RANDOM_START_END_FOR_DAY
    };

    private ValueSelector<Long> dateSelector;
    private Type type;

    public SimpleTimeEditor(ValueSelector<Long> dateSelector, Type type) {
        this.dateSelector = dateSelector;
        this.type = type;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        // One value is drawn per edit in every mode. The mode checks exclude each other, so only
        // one branch runs.
        Long time = dateSelector.select();
        if (type == Type.START) {
            currentFlow.setStartTime(time);
        }
        if (type == Type.END) {
            currentFlow.setEndTime(time);
        }
        // The specific time corresponds to start time
        if (type == Type.START_END_RELATIVE) {
            Long startTime = time;
            // Offset by 10 seconds
            Long endTime = startTime + 10;
            currentFlow.setStartTime(startTime);
            currentFlow.setEndTime(endTime);
        }
        // The specific time corresponds to the start of day
        if (type == Type.RANDOM_START_END_FOR_DAY) {
            // Truncates to midnight UTC: an instant at 13:00 on some day maps to 00:00 of that
            // same day.
            Long startOfDayEpochSecond =
                    LocalDateTime.ofEpochSecond(time, 0, ZoneOffset.UTC).toLocalDate()
                            .atStartOfDay().toEpochSecond(ZoneOffset.UTC);
            LocalDateTime runTime = LocalDateTime.now();
            long bound = 86300; // max offset. 24 hours - 100 seconds less.
            // For today, bound becomes the seconds since midnight so the start never lies in the
            // future. At 02:00 the bound is 7200 and the start falls 0 to 7199 seconds after
            // midnight. Exactly at midnight the bound is 0, and nextLong throws
            // IllegalArgumentException.
            if (startOfDayEpochSecond
                    .equals(runTime.toLocalDate().atStartOfDay().toEpochSecond(ZoneOffset.UTC))) {
                bound = runTime.toEpochSecond(ZoneOffset.UTC) - startOfDayEpochSecond;
            }
            // With the default bound the latest start is 86299 seconds after midnight, so the end,
            // at most 86309, still falls within the same day.
            Long startTime = startOfDayEpochSecond + ThreadLocalRandom.current().nextLong(bound);
            // Offset by 10 seconds
            Long endTime = startTime + 10;
            currentFlow.setStartTime(startTime);
            currentFlow.setEndTime(endTime);
        }
        return currentFlow;
    }
}
