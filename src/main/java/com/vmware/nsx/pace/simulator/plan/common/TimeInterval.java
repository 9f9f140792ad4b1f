/*
 * Lombok-built pair of start and end times; nothing here requires start to come before end.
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
public class TimeInterval {
    Time start;
    Time end;
}
