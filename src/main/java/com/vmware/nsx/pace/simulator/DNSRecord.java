package com.vmware.nsx.pace.simulator;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * One DNS record of a flow. The numbers are boxed, so a key missing from the spec gives null.
 */
@NoArgsConstructor
@Getter
@AllArgsConstructor
@Builder
@ToString
public class DNSRecord {
    private String fqdn;
    private Integer errorCode;
    private Integer recType;
    private Integer txId;
}
