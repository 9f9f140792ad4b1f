/*
 * Picks elements uniformly at random, with repeats, from a pool that only grows as lists are
 * appended. select fails through Spring's Assert when the pool is empty.
 */
package com.vmware.nsx.pace.simulator.plan.service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.util.Assert;

public class RandomValueSelector<E> implements ValueSelector<E> {
    List<E> elements;

    public RandomValueSelector() {
        this.elements = new ArrayList<>();
    }

    @Override
    public void addPossibleElements(List<E> elements) {
        this.elements.addAll(elements);
    }

    @Override
    public E select() {
        Assert.isTrue(CollectionUtils.isNotEmpty(elements), "Elements cannot be empty");
        // The upper bound of nextInt is exclusive, so the index runs from 0 to size minus one.
        return elements.get(ThreadLocalRandom.current().nextInt(0, CollectionUtils.size(elements)));
    }
}
