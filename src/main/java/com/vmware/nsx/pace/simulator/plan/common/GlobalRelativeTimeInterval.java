/*
 * Holds a start and an end value in epoch milliseconds as a Lombok bean with getters, a builder
 * and constructors.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
@AllArgsConstructor
@Builder
public class GlobalRelativeTimeInterval {
    long relativeStartEpochMilli;
    long relativeEndEpochMilli;
}
