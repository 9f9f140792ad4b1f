/*
 * Single-method contract that turns a value of type E into a U.
 */
package com.vmware.nsx.pace.simulator.plan.valueconverter;

public interface ValueConverter<E, U> {

   public U convert(E element);
}
