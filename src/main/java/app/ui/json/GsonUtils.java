/*
 * Builds a Gson instance whose String, Integer, Double and Long adapters never produce null. A
 * JSON null reads as "", 0, 0.0 or 0L, and a null value is written as those same defaults. An
 * unreadable value is logged, skipped and read as the default, so one bad field does not abort
 * parsing the rest. createGson registers the four shared adapters, and toJson2 serializes with
 * that setup.
 */
package app.ui.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * desc: Gson处理工具类
 */
public class GsonUtils {
    /**
     * Reading: JSON null is consumed with nextNull and gives "". Any other token goes through
     * nextString, which also accepts numbers and booleans as text.
     */
    public static final TypeAdapter<String> stringAdapter = new TypeAdapter<String>() {

        @Override
        public String read(JsonReader reader) {
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return "";
                }
                return reader.nextString();

            } catch (Exception e) {
                e.printStackTrace();
                // When a read fails, skipValue consumes the offending value so the reader stays
                // positioned at the next token. Any error from skipping itself is swallowed.
                skipQuietly(reader);
            }
            return "";
        }

        @Override
        public void write(JsonWriter writer, String value) {
            try {
                // A null String is written as "" rather than a JSON null.
                if (value == null) {
                    writer.value("");
                    return;
                }
                writer.value(value);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Integer values read through nextInt, which accepts numeric strings such as "12". A value
     * that does not fit an int, such as 1.5, fails, is skipped, and reads as 0.
     */
    public static final TypeAdapter<Integer> integerAdapter = new TypeAdapter<Integer>() {

        @Override
        public void write(JsonWriter writer, Integer value) {
            try {
                if (value == null) {
                    // Writing 0L emits the same JSON number 0 as an int would.
                    writer.value(0L);
                    return;
                }
                writer.value(value);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public Integer read(JsonReader reader) {
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return 0;
                }
                return reader.nextInt();
            } catch (Exception e) {
                e.printStackTrace();
                skipQuietly(reader);
            }
            return 0;
        }
    };
    /**
     * This follows the same pattern for Double. A null reads and writes as 0.0, and a bad value
     * reads as 0.0 after being skipped.
     */
    public static final TypeAdapter<Double> doubleAdapter = new TypeAdapter<Double>() {

        @Override
        public void write(JsonWriter writer, Double value) {
            try {
                if (value == null) {
                    writer.value(0.0);
                    return;
                }
                writer.value(value);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public Double read(JsonReader reader) {
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return 0.0;
                }
                return reader.nextDouble();
            } catch (Exception e) {
                e.printStackTrace();
                skipQuietly(reader);
            }
            return 0.0;
        }
    };
    /**
     * This follows the same pattern for Long, with 0L as the default in both directions.
     */
    public static final TypeAdapter<Long> longAdapter = new TypeAdapter<Long>() {

        @Override
        public void write(JsonWriter writer, Long value) {
            try {
                if (value == null) {
                    writer.value(0L);
                    return;
                }
                writer.value(value);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public Long read(JsonReader reader) {
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return 0L;
                }
                return reader.nextLong();
            } catch (Exception e) {
                e.printStackTrace();
                skipQuietly(reader);
            }
            return 0L;
        }
    };

    /**
     * Bean toJson
     */
    public static String toJson2(Object point) {
        // A new Gson is built on every call, so each serialization uses the adapters above.
        Gson gson = createGson();
        return gson.toJson(point);
    }


    /**
     * 创建Gson对象
     * 配置自定义的适配器列表
     */
    public static Gson createGson() {
        GsonBuilder gsonb = new GsonBuilder();
        // The adapters are registered for the boxed classes String, Integer, Double and Long.
        gsonb.registerTypeAdapter(String.class, stringAdapter)
                .registerTypeAdapter(Integer.class, integerAdapter)
                .registerTypeAdapter(Double.class, doubleAdapter)
                .registerTypeAdapter(Long.class, longAdapter);
        gsonb.serializeNulls();//允许输出null字段
        return gsonb.create();
    }

    /**
     * Errors here are ignored because the caller already falls back to a default value.
     */
    private static void skipQuietly(JsonReader reader) {
        try {
            reader.skipValue();
        } catch (Exception ignored) {
        }
    }


}
