/*
 * Maps parameter classes to small integer type codes and builds flat lists of UInt32 descriptors
 * from those codes. A static block loads each known class by name and files it under a code from 0
 * to 5 in the shared typeCodes map. getTypeCode looks up a parameter's class, falling back to any
 * superclass or interface match and caching that result. The two describeParameters methods turn
 * an argument list, and optionally a return value, into a count followed by per-parameter codes.
 * Each entry with code 5 is followed by its length.
 */
package com.jniwrapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ParameterTypes
{
    /**
     * Maps Class to Integer code. It is filled during class initialisation and later extended by
     * getTypeCode with each concrete class it resolves; the one-argument getTypeCode synchronizes
     * on this map.
     */
    public static final Map typeCodes = new HashMap();

    public static Class constClass = null;
    public static Class stringArrayClass = null;
    public static Class pointerParameterClass = null;
    public static Class stringParameterClass  = null;

    public static Class charClass = null;
    public static Class wideCharClass = null;
    public static Class awClass = null;
    public static Class aaClass = null;
    public static Class boolClass = null;

    public static Class int64Class = null;
    public static Class uInt64Class = null;

    public static Class singleFloatClass = null;
    public static Class doubleFloatClass = null;

    public static Class arrayParameterClass = null;
    public static Class compositeParameterClass = null;

    static
    {
        // Each class field is still null here, so every ternary loads its class and stores it in
        // the field before using it as a key; classes that share a code share one Integer
        // instance.
        Integer intType = new Integer(0);
        typeCodes.put(constClass == null ? constClass = loadClass("com.jniwrapper.Const") : constClass, intType);
        typeCodes.put(stringArrayClass == null ? stringArrayClass = loadClass("com.jniwrapper.StringArray") : stringArrayClass, intType);
        typeCodes.put(pointerParameterClass == null ? pointerParameterClass = loadClass("com.jniwrapper.PointerParameter") : pointerParameterClass, intType);
        typeCodes.put(stringParameterClass == null ? stringParameterClass = loadClass("com.jniwrapper.StringParameter") : stringParameterClass, intType);

        intType = new Integer(1);
        typeCodes.put(charClass == null ? charClass = loadClass("com.jniwrapper.Char") : charClass, intType);
        typeCodes.put(wideCharClass == null ? wideCharClass = loadClass("com.jniwrapper.WideChar") : wideCharClass, intType);
        typeCodes.put(awClass == null ? awClass = loadClass("com.jniwrapper.aw") : awClass, intType);
        typeCodes.put(aaClass == null ? aaClass = loadClass("com.jniwrapper.aa") : aaClass, intType);
        typeCodes.put(boolClass == null ? boolClass = loadClass("com.jniwrapper.Bool") : boolClass, intType);

        intType = new Integer(2);
        typeCodes.put(int64Class == null ? int64Class = loadClass("com.jniwrapper.Int64") : int64Class, intType);
        typeCodes.put(uInt64Class == null ? uInt64Class = loadClass("com.jniwrapper.UInt64") : uInt64Class, intType);

        intType = new Integer(3);
        typeCodes.put(singleFloatClass == null ? singleFloatClass = loadClass("com.jniwrapper.SingleFloat") : singleFloatClass, intType);

        intType = new Integer(4);
        typeCodes.put(doubleFloatClass == null ? doubleFloatClass = loadClass("com.jniwrapper.DoubleFloat") : doubleFloatClass, intType);

        intType = new Integer(5);
        typeCodes.put(arrayParameterClass == null ? arrayParameterClass = loadClass("com.jniwrapper.ArrayParameter") : arrayParameterClass, intType);
        typeCodes.put(compositeParameterClass == null ? compositeParameterClass = loadClass("com.jniwrapper.CompositeParameter") : compositeParameterClass, intType);
    }

    /**
     * Tries an exact class lookup first. On a miss it scans the map for any key the class is
     * assignable to, takes the first one the iteration reaches, and stores that code under the
     * exact class so later calls hit directly. A class that matches no key throws
     * RuntimeException.
     */
    public static final int getTypeCode(Parameter parameter, Map cache)
    {
        Class parameterClass = parameter.getClass();
        Integer typeCode = (Integer)cache.get(parameterClass);
        if (typeCode == null)
        {
            for (Iterator it = cache.entrySet().iterator(); it.hasNext(); )
            {
                Map.Entry entry = (Map.Entry)it.next();
                Class key = (Class)entry.getKey();
                if (key.isAssignableFrom(parameterClass))
                {
                    typeCode = (Integer)entry.getValue();
                    break;
                }
            }
            if (typeCode == null)
                throw new RuntimeException("Unable to get parameter type for specified parameter: " + parameter);
            cache.put(parameterClass, typeCode);
        }
        return typeCode.intValue();
    }

    public static final int getTypeCode(Parameter parameter)
    {
        // A miss writes to the shared map, so lookup and insert happen under one lock.
        synchronized (typeCodes)
        {
            return getTypeCode(parameter, typeCodes);
        }
    }

    /**
     * Output layout: a count, then for each parameter its code, its length when the code is 5, and
     * the parameter itself. For an Int64 and an ArrayParameter whose getLength is 8 this gives
     * UInt32(2), UInt32(2), the Int64, UInt32(5), UInt32(8), the array. A null array gives just
     * UInt32(0).
     */
    public static Parameter[] describeParameters(Parameter[] params)
    {
        List paramList = new LinkedList();
        if (params == null)
        {
            paramList.add(new UInt32(0L));
        }
        else
        {
            int paramCount = params.length;
            paramList.add(new UInt32(paramCount));

            for (int i = 0; i < paramCount; i++)
            {
                Parameter param = params[i];
                int code = getTypeCode(param);
                paramList.add(new UInt32(code));
                // Code 5 covers ArrayParameter, CompositeParameter and their subclasses; only
                // these carry an extra size entry.
                if (code == 5)
                {
                    int size = param.getLength();
                    paramList.add(new UInt32(size));
                }
                paramList.add(param);
            }
        }
        Parameter[] result = new Parameter[paramList.size()];
        paramList.toArray(result);
        return result;
    }

    /**
     * Describes a call signature without the parameters themselves. The output is the count, then
     * the return code (UInt32(-1L) when there is no return value), then the return value's length
     * if its code is 5. Each parameter's code follows, with its length when the code is 5. A null
     * params array counts as zero parameters.
     */
    public static Parameter[] describeParameters(Parameter returnValue, Parameter[] params)
    {
        List paramList = new LinkedList();
        int paramCount = params == null ? 0 : params.length;
        paramList.add(new UInt32(paramCount));

        if (returnValue != null)
        {
            int code = getTypeCode(returnValue);
            paramList.add(new UInt32(code));
            if (code == 5)
            {
                int size = returnValue.getLength();
                paramList.add(new UInt32(size));
            }
        }
        else
        {
            paramList.add(new UInt32(-1L));
        }
        for (int i = 0; i < paramCount; i++)
        {
            Parameter param = params[i];
            int code = getTypeCode(param);
            paramList.add(new UInt32(code));
            if (code == 5)
            {
                int size = param.getLength();
                paramList.add(new UInt32(size));
            }
        }

        Parameter[] result = new Parameter[paramList.size()];
        paramList.toArray(result);
        return result;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so an absent class aborts the static
     * initialisation of ParameterTypes itself.
     */
    public static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
