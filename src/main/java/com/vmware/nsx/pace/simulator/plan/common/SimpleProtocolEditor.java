/*
 * Sets a flow's protocol from a selected string.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

public class SimpleProtocolEditor implements FieldEditor {

    ValueSelector<String> protocolSelector;

    public SimpleProtocolEditor(ValueSelector<String> protocolSelector) {
        this.protocolSelector = protocolSelector;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        // The string must equal a ProtocolType constant name exactly, case included; otherwise
        // valueOf throws IllegalArgumentException.
        currentFlow.setProtocol(Flow.ProtocolType.valueOf(protocolSelector.select()));
        return currentFlow;
    }
}
