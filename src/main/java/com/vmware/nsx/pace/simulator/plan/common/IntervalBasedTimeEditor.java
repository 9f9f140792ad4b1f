/*
 * Sets a flow's start and end time from one interval drawn from the selector. The flow is changed
 * in place and returned.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

public class IntervalBasedTimeEditor implements FieldEditor {
    // picks the interval whose start and end are applied to each flow
    private ValueSelector<Interval> intervalSelector;

    public IntervalBasedTimeEditor(ValueSelector<Interval> intervalSelector) {
        this.intervalSelector = intervalSelector;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        // One select per edit keeps start and end paired, so both come from the same interval.
        Interval current = intervalSelector.select();
        currentFlow.setStartTime(current.getStart());
        currentFlow.setEndTime(current.getEnd());
        return currentFlow;
    }
}
