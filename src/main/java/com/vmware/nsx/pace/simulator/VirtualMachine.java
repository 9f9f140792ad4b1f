/*
 * Describes a virtual machine by id, UUID, IP address, name and discovered IPs as a mutable Lombok
 * bean with field-based equality; Jackson omits null fields when writing and ignores unknown
 * properties when reading.
 */
package com.vmware.nsx.pace.simulator;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@AllArgsConstructor
@Builder
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class VirtualMachine {
    private String id;
    private UUID mpUUID;
    private String ipAddress;
    private String vmName;
    private List<String> ipDiscoveryIps;
}
