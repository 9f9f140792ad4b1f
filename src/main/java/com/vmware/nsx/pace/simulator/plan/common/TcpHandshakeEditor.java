/*
 * Sets the incomplete three-way handshake count on both sides of a flow from one selected integer.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

public class TcpHandshakeEditor implements FieldEditor {

    private ValueSelector<Integer> valueSelector;

    public TcpHandshakeEditor(ValueSelector<Integer> valueSelector) {
        this.valueSelector = valueSelector;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        // A single draw feeds both setters, so the source and destination always report the same
        // count.
        Integer handshakeErrorCount = valueSelector.select();

        currentFlow.setSrcIncomplete3WHandshake(handshakeErrorCount);
        currentFlow.setDstIncomplete3WHandshake(handshakeErrorCount);
        return currentFlow;
    }
}
