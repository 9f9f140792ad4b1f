/*
 * Returns the configured elements as its values and does not use the metadata. The returned list
 * is the same object held in the field, so changes made to it show up in later calls.
 */
package com.vmware.nsx.pace.simulator.plan.controller;

import java.util.List;

/**
 * {"generatorType":"LIST","elements":[1,2,3,4]}
 */
public class ListValueGenerator<E> extends FieldValueGenerator<E> {

    List<E> elements;

    public ListValueGenerator() {
        super(GeneratorType.LIST);
    }

    @lombok.Builder

    public ListValueGenerator(List<E> elements) {
        super(GeneratorType.LIST);
        this.elements = elements;
    }

    @Override
    public List<E> enumerate(GlobalSpecMetadata globalSpecMetadata) {
        return this.elements;
    }

    public List<E> getElements() {
        return this.elements;
    }
}
