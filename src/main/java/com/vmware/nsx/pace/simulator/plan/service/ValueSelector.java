/*
 * Callers add candidates with addPossibleElements, then draw one value per select call.
 */
package com.vmware.nsx.pace.simulator.plan.service;

import java.util.List;

public interface ValueSelector<E> {
    void addPossibleElements(List<E> elements);
    E select();
}
