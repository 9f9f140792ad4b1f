/*
 * Maps each selector kind to a factory for a random or a sequential value selector. Every
 * getSelector call returns a new instance, so selectors built from the same constant share no
 * state.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.plan.service.RandomValueSelector;
import com.vmware.nsx.pace.simulator.plan.service.SequentialValueSelector;
import com.vmware.nsx.pace.simulator.plan.service.ValueSelector;

public enum SelectorType {
    RANDOM {
        @Override
        public <T> ValueSelector<T> getSelector() {
            return new RandomValueSelector<>();
        }
    },

    SEQUENTIAL {
        @Override
        public <T> ValueSelector<T> getSelector() {
            return new SequentialValueSelector<>();
        }
    };

    /**
     * The method is generic per call, so one constant can build selectors for any value type.
     */
    public abstract <T> ValueSelector<T> getSelector();
}
