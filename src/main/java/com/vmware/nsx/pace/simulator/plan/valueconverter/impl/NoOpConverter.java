/*
 * Identity converter that hands back the same object it receives, null included, without copying
 * it.
 */
package com.vmware.nsx.pace.simulator.plan.valueconverter.impl;

import com.vmware.nsx.pace.simulator.plan.valueconverter.ValueConverter;

public class NoOpConverter<E> implements ValueConverter<E, E> {

   @Override
   public E convert(E element) {
      return element;
   }
}
