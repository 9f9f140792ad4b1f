/*
 * Writes a selected IP string into the flow's source, destination or original source IP, picked by
 * the field type. A value may carry a tag before the address, split off on a colon followed by a
 * space. When the tag is IP-Public, the matching side's IP mask is set to public before the bare
 * address is stored.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.framework.model.IpMask;
import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

public class SimpleIpEditor implements FieldEditor {

    private ValueSelector<String> valueSelector;
    private IpFieldType ipFieldType;

    public enum IpFieldType {
        SRC_IP,
        DST_IP,
        ORIGINAL_SRC_IP
    }

    public SimpleIpEditor(ValueSelector<String> valueSelector, IpFieldType ipFieldType) {
        this.valueSelector = valueSelector;
        this.ipFieldType = ipFieldType;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        String ip = valueSelector.select();
        String[] splitIpList;
        String tag;
        // For example, "IP-Public: <address>" splits into the tag and the address, marks the mask,
        // then stores only the address. A plain address has no separator and is stored unchanged,
        // with the mask left as it was.
        if (hasIpTag(ip)) {
            splitIpList = splitIpAndTag(ip);
            tag = splitIpList[0];
            ip = splitIpList[1];
            if (tag.equals("IP-Public")) {
                switch (ipFieldType) {
                    case SRC_IP:
                    // The original source IP also sets the source mask.
                    case ORIGINAL_SRC_IP:
                        currentFlow.setSrcIpMask(IpMask.PUBLIC);
                        break;
                    case DST_IP:
                        currentFlow.setDstIpMask(IpMask.PUBLIC);
                        break;
                    default:
                        break;
                }
            }
        }

        switch (ipFieldType) {
            case SRC_IP:
                currentFlow.setSrcIp(ip);
                break;
            case ORIGINAL_SRC_IP:
                currentFlow.setOriginalSrcIp(ip);
                break;
            case DST_IP:
                currentFlow.setDstIp(ip);
                break;
            default:
                break;
        }
        return currentFlow;
    }

    private static String[] splitIpAndTag(String ip) {
        return ip.split(": ");
    }

    private static boolean hasIpTag(String ip) {
        // Only exactly two pieces count as tagged. A string with more separators splits into more
        // pieces and is stored whole, untagged.
        return splitIpAndTag(ip).length == 2;
    }

}
