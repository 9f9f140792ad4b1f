/*
 * Turns a string into a Flow.IpType through that type's valueOf lookup; the text is passed on as
 * given.
 */
package com.vmware.nsx.pace.simulator.plan.valueconverter.impl;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.valueconverter.ValueConverter;

public class IpTypeConverter implements ValueConverter<String, Flow.IpType> {

   @Override
   public Flow.IpType convert(String element) {
      return Flow.IpType.valueOf(element);
   }
}
