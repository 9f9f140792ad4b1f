package com.vmware.nsx.pace.simulator;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A group of VMs, listed by their mpUUIDs.
 */
@NoArgsConstructor
@Getter
@Setter
@AllArgsConstructor
@Builder
public class NsGroup {
    private String id;
    private List<String> computeIds;
}
