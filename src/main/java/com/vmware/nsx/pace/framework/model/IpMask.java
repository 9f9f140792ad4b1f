package com.vmware.nsx.pace.framework.model;

/**
 * Mask of a flow's source or destination address. SimpleIpEditor sets PUBLIC for an address tagged
 * "IP-Public"; an untagged address leaves the mask null.
 */
public enum IpMask {
    PUBLIC
}
