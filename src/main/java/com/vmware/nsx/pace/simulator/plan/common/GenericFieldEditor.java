/*
 * Sets any flow property by name through Commons BeanUtils reflection, taking the name from the
 * bucket's field info and a fresh value from its selector on every call.
 */
package com.vmware.nsx.pace.simulator.plan.common;

import com.vmware.nsx.pace.simulator.Flow;
import com.vmware.nsx.pace.simulator.plan.editor.EditorBucket;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.BeanUtils;

public class GenericFieldEditor implements FieldEditor{

    private EditorBucket bucket;

    public GenericFieldEditor(EditorBucket bucket) {
        this.bucket = bucket;
    }

    @Override
    public Flow editFlow(Flow currentFlow) {
        // BeanUtils converts the value to the property's type; checked reflection failures are
        // rethrown as RuntimeException so that editFlow keeps the interface signature.
        try {
            BeanUtils.setProperty(currentFlow, bucket.getFieldInfo().getFieldName(), bucket.getValueSelector().select());
            return currentFlow;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
