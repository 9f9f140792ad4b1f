/*
 * Holds a service's numeric id, UUID, policy path and display name as a Lombok bean with getters
 * and a builder.
 */
package com.vmware.nsx.pace.simulator;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
@AllArgsConstructor
@Builder
public class Service {
    private int id;
    private UUID mpUUID;
    private String policyPath;
    private String displayName;
}
