/*
 * Contract for one step that changes a flow; implementations set fields and return the flow.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;

public interface FieldEditor {
    public Flow editFlow(Flow currentFlow);
}
