/*
 * Carries one service entry's id, UUID, policy path, port strings, display name and protocol as a
 * Lombok bean with getters, constructors and a builder but no setters.
 */
package com.vmware.nsx.pace.simulator;

import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
@AllArgsConstructor
@Builder
public class ServiceEntry {
    private int id;
    private UUID mpUUID;
    private String policyPath;
    private List<String> ports;
    private String displayName;
    private String protocol;
}
