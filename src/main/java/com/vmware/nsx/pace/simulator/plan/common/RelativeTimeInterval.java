/*
 * Lombok-built value pairing a day with a time-of-day interval, read through generated getters.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Getter
public class RelativeTimeInterval {
    Integer day;
    TimeInterval interval;
}
