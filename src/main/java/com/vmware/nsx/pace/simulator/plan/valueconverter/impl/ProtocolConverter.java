/*
 * Turns a string into a Flow.ProtocolType through that type's valueOf lookup, passing the text on
 * untrimmed and unchanged.
 */
package com.vmware.nsx.pace.simulator.plan.valueconverter.impl;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.valueconverter.ValueConverter;

public class ProtocolConverter implements ValueConverter<String, Flow.ProtocolType> {

   @Override
   public Flow.ProtocolType convert(String element) {
      return Flow.ProtocolType.valueOf(element);
   }
}
