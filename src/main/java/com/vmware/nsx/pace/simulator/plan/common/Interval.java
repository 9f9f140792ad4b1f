package com.vmware.nsx.pace.simulator.plan.common;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Start and end in epoch seconds, or offsets in seconds when read from a spec.
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Getter
public class Interval {
    long start;
    long end;
}
