/*
 * Returns the pooled elements in round-robin order, wrapping back to the first after the last. The
 * pool only grows, and an empty pool fails the assertion in select.
 */
package com.vmware.nsx.pace.simulator.plan.service;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.util.Assert;

public class SequentialValueSelector<E> implements ValueSelector<E> {
    List<E> elements;
    int currentPointer = 0;

    public SequentialValueSelector() {
        this.elements = new ArrayList<>();
    }

    @Override
    public void addPossibleElements(List<E> elements) {
        this.elements.addAll(elements);
    }

    @Override
    public E select() {
        Assert.isTrue(CollectionUtils.isNotEmpty(elements), "Elements cannot be empty");
        // With three elements, calls use indexes 0, 1, 2, 0 and so on; elements added later join
        // the cycle at the pointer modulo the new size.
        return elements.get((currentPointer++) % CollectionUtils.size(elements));
    }
}
