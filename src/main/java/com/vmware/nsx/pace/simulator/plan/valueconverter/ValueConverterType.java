/*
 * Maps each constant to a converter and builds a new instance on every getConverter call, so a
 * converter can be chosen by the constant's name.
 */
package com.vmware.nsx.pace.simulator.plan.valueconverter;

import com.vmware.nsx.pace.simulator.plan.valueconverter.impl.FlowTypeConverter;
import com.vmware.nsx.pace.simulator.plan.valueconverter.impl.IpTypeConverter;
import com.vmware.nsx.pace.simulator.plan.valueconverter.impl.NoOpConverter;
import com.vmware.nsx.pace.simulator.plan.valueconverter.impl.ProtocolConverter;

public enum ValueConverterType {

   NONE {
      @Override
      public ValueConverter getConverter() {
         return new NoOpConverter<>();
      }
   },
   PROTOCOL {
      @Override
      public ValueConverter getConverter() {
         return new ProtocolConverter();
      }
   },
   IP_TYPE {
      @Override
      public ValueConverter getConverter() {
         return new IpTypeConverter();
      }
   },
   RECORD_TYPE {
      @Override
      public ValueConverter getConverter() {
         return new FlowTypeConverter();
      }
   };

   /**
    * Returns the raw ValueConverter type, so input and output types go unchecked; the three
    * converters other than NONE expect a String.
    */
   public abstract ValueConverter getConverter();

}
