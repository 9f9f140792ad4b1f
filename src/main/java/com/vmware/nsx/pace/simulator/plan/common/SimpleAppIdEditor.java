package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

import java.util.Arrays;

public class SimpleAppIdEditor implements FieldEditor {

    /**
     * If the flow records should be marked with an app port mismatch
     */
    boolean isAppMismatch;

    ValueSelector<Integer> appSelector;

    public SimpleAppIdEditor(ValueSelector<Integer> appSelector, boolean isAppMismatch) {
        this.appSelector = appSelector;
        this.isAppMismatch = isAppMismatch;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        // The single selected app id is stored as a one-element list.
        currentFlow.setAppId(Arrays.asList(appSelector.select()));
        // When mismatch is off, the mismatch fields are left as they were, not reset to 0.
        if (isAppMismatch) {
            // Mark both src and dst app ports as mismatched.
            currentFlow.setDstAppPortMismatched(1L);
            currentFlow.setSrcAppPortMismatched(1L);
        }
        return currentFlow;
    }
}
