/*
 * Lombok-built hour, minute and second value with generated getters; no range checks are applied.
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
public class Time {
    int hour;
    int minute;
    int second;
}
