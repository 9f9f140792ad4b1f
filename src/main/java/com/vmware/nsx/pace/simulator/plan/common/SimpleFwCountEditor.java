/*
 * Sets one of four firewall counters on a flow from a selected integer: source or destination,
 * allow or drop. The constructor reduces direction and action to two flags, and those flags pick
 * the counter.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

public class SimpleFwCountEditor implements FieldEditor {
    boolean editSrc = false;
    boolean editAllow = false;

    enum Direction {
        SRC,
        DST
    }

    enum Action {
        ALLOW,
        DROP
    }

    ValueSelector<Integer> valueSelector;

    public SimpleFwCountEditor(ValueSelector<Integer> valueSelector, Direction direction,
            Action action) {
        this.valueSelector = valueSelector;
        // A null action or direction compares unequal here, so it falls to DROP or DST.
        this.editAllow = action == Action.ALLOW;
        this.editSrc = direction == Direction.SRC;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        // The four flag combinations exclude each other, so exactly one setter runs and select is
        // called once per edit.
        if (this.editSrc && this.editAllow) {
            currentFlow.setSrcAllowCount(valueSelector.select());
        }

        if (this.editSrc && !this.editAllow) {
            currentFlow.setSrcDropCount(valueSelector.select());
        }

        if (!this.editSrc && this.editAllow) {
            currentFlow.setDstAllowCount(valueSelector.select());
        }

        if (!this.editSrc && !this.editAllow) {
            currentFlow.setDstDropCount(valueSelector.select());
        }
        return currentFlow;
    }
}
