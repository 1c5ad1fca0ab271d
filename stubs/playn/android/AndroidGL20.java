// Stand-in for PlayN's Android GL20 (playn-android is not served): draws nothing, answers like a working GL.
package playn.android;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import playn.core.GL20;

/** Hands out ids, reports compiled shaders, linked programs and complete framebuffers, keeps the
 * enabled capabilities; every drawing call does nothing. */
public class AndroidGL20 extends GL20 {
  /**
   * One counter for every kind of object, so buffers, textures, framebuffers, renderbuffers,
   * shaders and programs never share an id, and no delete call frees one.
   */
  private int nextId = 1;
  /**
   * Only glEnable and glDisable change this set, and glIsEnabled reads it back; the capability is
   * never applied to any drawing.
   */
  private final Set<Integer> enabled = new HashSet<>();
  /**
   * Keys are the program id and the name joined by a space, such as "3 u_Color"; attribute and
   * uniform lookups share this map.
   */
  private final Map<String, Integer> locations = new HashMap<>();

  public AndroidGL20() {
    super(new Buffers() {
      @Override public ByteBuffer createByteBuffer(int size) {
        return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
      }
    }, false);
  }

  /**
   * Writes by absolute index from the buffer's position, so the position does not move: with
   * position 0 and nextId 5, three ids become 5, 6, 7 at indices 0 to 2.
   */
  private void generate(int count, IntBuffer ids) {
    for (int i = 0; i < count; i++) ids.put(ids.position() + i, nextId++);
  }

  /**
   * Any id handed out so far counts, even one that was deleted or is of another kind, so
   * glIsTexture on a shader id gives true, unlike a real GL.
   */
  private boolean created(int id) {
    return id > 0 && id < nextId;
  }

  /** Each name gets its own location within its program. */
  private int location(int program, String name) {
    // Numbers come from the map's size, so they keep counting across programs: (3, "a") gives 0,
    // (3, "b") 1, then (4, "a") 2.
    Integer location = locations.get(program + " " + name);
    if (location == null) locations.put(program + " " + name, location = locations.size());
    return location;
  }

  /** The limits of a common GL ES 2.0 device; anything else (bindings, for one) reads 0. */
  private static int integer(int name) {
    // Fixed numbers, not read from any device.
    switch (name) {
      case GL_MAX_TEXTURE_SIZE: return 4096;
      case GL_MAX_VERTEX_UNIFORM_VECTORS: return 256;
      case GL_MAX_FRAGMENT_UNIFORM_VECTORS: return 224;
      case GL_MAX_VERTEX_ATTRIBS: case GL_MAX_TEXTURE_IMAGE_UNITS: return 16;
      default: return 0;
    }
  }

  private static String string(int name) {
    switch (name) {
      case GL_VERSION: return "OpenGL ES 2.0";
      case GL_SHADING_LANGUAGE_VERSION: return "OpenGL ES GLSL ES 1.00";
      case GL_EXTENSIONS: return "";
      default: return "stand-in";
    }
  }

  @Override public String getPlatformGLExtensions() { return ""; }
  @Override public int getSwapInterval() { return 1; }
  @Override public void glActiveTexture(int a) {}
  @Override public void glAttachShader(int a, int b) {}
  @Override public void glBindAttribLocation(int a, int b, String c) {}
  @Override public void glBindBuffer(int a, int b) {}
  @Override public void glBindFramebuffer(int a, int b) {}
  @Override public void glBindRenderbuffer(int a, int b) {}
  @Override public void glBindTexture(int a, int b) {}
  @Override public void glBlendColor(float a, float b, float c, float d) {}
  @Override public void glBlendEquation(int a) {}
  @Override public void glBlendEquationSeparate(int a, int b) {}
  @Override public void glBlendFunc(int a, int b) {}
  @Override public void glBlendFuncSeparate(int a, int b, int c, int d) {}
  @Override public void glBufferData(int a, int b, Buffer c, int d) {}
  @Override public void glBufferSubData(int a, int b, int c, Buffer d) {}
  /**
   * Always reports complete, so framebuffer setup can never fail here.
   */
  @Override public int glCheckFramebufferStatus(int a) { return GL_FRAMEBUFFER_COMPLETE; }
  @Override public void glClear(int a) {}
  @Override public void glClearColor(float a, float b, float c, float d) {}
  @Override public void glClearDepth(double a) {}
  @Override public void glClearDepthf(float a) {}
  @Override public void glClearStencil(int a) {}
  @Override public void glColorMask(boolean a, boolean b, boolean c, boolean d) {}
  @Override public void glCompileShader(int a) {}
  @Override public void glCompressedTexImage2D(int a, int b, int c, int d, int e, int f, int g, Buffer h) {}
  @Override public void glCompressedTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h) {}
  @Override public void glCompressedTexImage3D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) {}
  @Override public void glCompressedTexImage3D(int a, int b, int c, int d, int e, int f, int g, int h, int i) {}
  @Override public void glCompressedTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) {}
  @Override public void glCompressedTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, int i) {}
  @Override public void glCompressedTexSubImage3D(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j, Buffer k) {}
  @Override public void glCompressedTexSubImage3D(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j, int k) {}
  @Override public void glCopyTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h) {}
  @Override public void glCopyTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h) {}
  @Override public void glCopyTexSubImage3D(int a, int b, int c, int d, int e, int f, int g, int h, int i) {}
  /**
   * Programs and shaders take ids from the same counter as buffers and textures.
   */
  @Override public int glCreateProgram() { return nextId++; }
  @Override public int glCreateShader(int a) { return nextId++; }
  @Override public void glCullFace(int a) {}
  @Override public void glDeleteBuffers(int a, IntBuffer b) {}
  @Override public void glDeleteFramebuffers(int a, IntBuffer b) {}
  @Override public void glDeleteProgram(int a) {}
  @Override public void glDeleteRenderbuffers(int a, IntBuffer b) {}
  @Override public void glDeleteShader(int a) {}
  @Override public void glDeleteTextures(int a, IntBuffer b) {}
  @Override public void glDepthFunc(int a) {}
  @Override public void glDepthMask(boolean a) {}
  @Override public void glDepthRange(double a, double b) {}
  @Override public void glDepthRangef(float a, float b) {}
  @Override public void glDetachShader(int a, int b) {}
  @Override public void glDisable(int a) { enabled.remove(a); }
  @Override public void glDisableVertexAttribArray(int a) {}
  @Override public void glDrawArrays(int a, int b, int c) {}
  @Override public void glDrawElements(int a, int b, int c, Buffer d) {}
  @Override public void glDrawElements(int a, int b, int c, int d) {}
  @Override public void glEnable(int a) { enabled.add(a); }
  @Override public void glEnableVertexAttribArray(int a) {}
  @Override public void glFinish() {}
  @Override public void glFlush() {}
  @Override public void glFramebufferRenderbuffer(int a, int b, int c, int d) {}
  @Override public void glFramebufferTexture2D(int a, int b, int c, int d, int e) {}
  @Override public void glFramebufferTexture3D(int a, int b, int c, int d, int e, int f) {}
  @Override public void glFrontFace(int a) {}
  @Override public void glGenBuffers(int a, IntBuffer b) { generate(a, b); }
  @Override public void glGenerateMipmap(int a) {}
  @Override public void glGenFramebuffers(int a, IntBuffer b) { generate(a, b); }
  @Override public void glGenRenderbuffers(int a, IntBuffer b) { generate(a, b); }
  @Override public void glGenTextures(int a, IntBuffer b) { generate(a, b); }
  @Override public String glGetActiveAttrib(int a, int b, IntBuffer c, IntBuffer d) { return ""; }
  @Override public String glGetActiveUniform(int a, int b, IntBuffer c, IntBuffer d) { return ""; }
  @Override public void glGetAttachedShaders(int a, int b, IntBuffer c, IntBuffer d) {}
  @Override public int glGetAttribLocation(int a, String b) { return location(a, b); }
  /**
   * True only for the five limits that integer gives, since every other name reads 0.
   */
  @Override public boolean glGetBoolean(int a) { return integer(a) != 0; }
  @Override public void glGetBooleanv(int a, ByteBuffer b) {}
  @Override public int glGetBoundBuffer(int a) { return 0; }
  @Override public void glGetBufferParameteriv(int a, int b, IntBuffer c) {}
  /**
   * Never reports an error, whatever was called before.
   */
  @Override public int glGetError() { return GL_NO_ERROR; }
  @Override public float glGetFloat(int a) { return integer(a); }
  @Override public void glGetFloatv(int a, FloatBuffer b) {}
  @Override public void glGetFramebufferAttachmentParameteriv(int a, int b, int c, IntBuffer d) {}
  @Override public int glGetInteger(int a) { return integer(a); }
  /**
   * Writes one value at the buffer's position and leaves the position where it was.
   */
  @Override public void glGetIntegerv(int a, IntBuffer b) { b.put(b.position(), integer(a)); }
  @Override public void glGetProgramBinary(int a, int b, IntBuffer c, IntBuffer d, Buffer e) {}
  @Override public void glGetProgramInfoLog(int a, int b, IntBuffer c, ByteBuffer d) {}
  @Override public String glGetProgramInfoLog(int a) { return ""; }
  /**
   * Link and validate always succeed; every other query, such as the active uniform count, reads
   * 0, unlike a real GL.
   */
  @Override public void glGetProgramiv(int a, int b, IntBuffer c) { c.put(c.position(), b == GL_LINK_STATUS || b == GL_VALIDATE_STATUS ? GL_TRUE : 0); }
  @Override public void glGetRenderbufferParameteriv(int a, int b, IntBuffer c) {}
  @Override public void glGetShaderInfoLog(int a, int b, IntBuffer c, ByteBuffer d) {}
  @Override public String glGetShaderInfoLog(int a) { return ""; }
  /**
   * Every shader compiles, and its info log reads empty.
   */
  @Override public void glGetShaderiv(int a, int b, IntBuffer c) { c.put(c.position(), b == GL_COMPILE_STATUS ? GL_TRUE : 0); }
  @Override public void glGetShaderPrecisionFormat(int a, int b, int[] c, int d, int[] e, int f) {}
  @Override public void glGetShaderPrecisionFormat(int a, int b, IntBuffer c, IntBuffer d) {}
  @Override public void glGetShaderSource(int a, int b, int[] c, int d, byte[] e, int f) {}
  @Override public void glGetShaderSource(int a, int b, IntBuffer c, ByteBuffer d) {}
  @Override public String glGetString(int a) { return string(a); }
  @Override public void glGetTexParameterfv(int a, int b, FloatBuffer c) {}
  @Override public void glGetTexParameteriv(int a, int b, IntBuffer c) {}
  @Override public void glGetUniformfv(int a, int b, FloatBuffer c) {}
  @Override public void glGetUniformiv(int a, int b, IntBuffer c) {}
  @Override public int glGetUniformLocation(int a, String b) { return location(a, b); }
  @Override public void glGetVertexAttribfv(int a, int b, FloatBuffer c) {}
  @Override public void glGetVertexAttribiv(int a, int b, IntBuffer c) {}
  @Override public void glHint(int a, int b) {}
  @Override public boolean glIsBuffer(int a) { return created(a); }
  @Override public boolean glIsEnabled(int a) { return enabled.contains(a); }
  @Override public boolean glIsFramebuffer(int a) { return created(a); }
  @Override public boolean glIsProgram(int a) { return created(a); }
  @Override public boolean glIsRenderbuffer(int a) { return created(a); }
  @Override public boolean glIsShader(int a) { return created(a); }
  @Override public boolean glIsTexture(int a) { return created(a); }
  @Override public boolean glIsVBOArrayEnabled() { return false; }
  @Override public boolean glIsVBOElementEnabled() { return false; }
  @Override public void glLineWidth(float a) {}
  @Override public void glLinkProgram(int a) {}
  /**
   * Mapping gives null, while glUnmapBuffer reports success.
   */
  @Override public ByteBuffer glMapBuffer(int a, int b) { return null; }
  @Override public void glPixelStorei(int a, int b) {}
  @Override public void glPolygonOffset(float a, float b) {}
  @Override public void glProgramBinary(int a, int b, Buffer c, int d) {}
  @Override public void glReadPixels(int a, int b, int c, int d, int e, int f, Buffer g) {}
  @Override public void glReadPixels(int a, int b, int c, int d, int e, int f, int g) {}
  @Override public void glReleaseShaderCompiler() {}
  @Override public void glRenderbufferStorage(int a, int b, int c, int d) {}
  @Override public void glSampleCoverage(float a, boolean b) {}
  @Override public void glScissor(int a, int b, int c, int d) {}
  @Override public void glShaderBinary(int a, int[] b, int c, int d, Buffer e, int f) {}
  @Override public void glShaderBinary(int a, IntBuffer b, int c, Buffer d, int e) {}
  @Override public void glShaderSource(int a, int b, String[] c, int[] d, int e) {}
  @Override public void glShaderSource(int a, int b, String[] c, IntBuffer d) {}
  @Override public void glShaderSource(int a, String b) {}
  @Override public void glStencilFunc(int a, int b, int c) {}
  @Override public void glStencilFuncSeparate(int a, int b, int c, int d) {}
  @Override public void glStencilMask(int a) {}
  @Override public void glStencilMaskSeparate(int a, int b) {}
  @Override public void glStencilOp(int a, int b, int c) {}
  @Override public void glStencilOpSeparate(int a, int b, int c, int d) {}
  @Override public void glTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) {}
  @Override public void glTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h, int i) {}
  @Override public void glTexImage3D(int a, int b, int c, int d, int e, int f, int g, int h, int i, Buffer j) {}
  @Override public void glTexImage3D(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j) {}
  @Override public void glTexParameterf(int a, int b, float c) {}
  @Override public void glTexParameterfv(int a, int b, FloatBuffer c) {}
  @Override public void glTexParameteri(int a, int b, int c) {}
  @Override public void glTexParameteriv(int a, int b, IntBuffer c) {}
  @Override public void glTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) {}
  @Override public void glTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, int i) {}
  @Override public void glTexSubImage3D(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j, Buffer k) {}
  @Override public void glTexSubImage3D(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j, int k) {}
  @Override public void glUniform1f(int a, float b) {}
  @Override public void glUniform1fv(int a, int b, FloatBuffer c) {}
  @Override public void glUniform1i(int a, int b) {}
  @Override public void glUniform1iv(int a, int b, IntBuffer c) {}
  @Override public void glUniform2f(int a, float b, float c) {}
  @Override public void glUniform2fv(int a, int b, FloatBuffer c) {}
  @Override public void glUniform2i(int a, int b, int c) {}
  @Override public void glUniform2iv(int a, int b, IntBuffer c) {}
  @Override public void glUniform3f(int a, float b, float c, float d) {}
  @Override public void glUniform3fv(int a, int b, FloatBuffer c) {}
  @Override public void glUniform3i(int a, int b, int c, int d) {}
  @Override public void glUniform3iv(int a, int b, IntBuffer c) {}
  @Override public void glUniform4f(int a, float b, float c, float d, float e) {}
  @Override public void glUniform4fv(int a, int b, FloatBuffer c) {}
  @Override public void glUniform4i(int a, int b, int c, int d, int e) {}
  @Override public void glUniform4iv(int a, int b, IntBuffer c) {}
  @Override public void glUniformMatrix2fv(int a, int b, boolean c, FloatBuffer d) {}
  @Override public void glUniformMatrix3fv(int a, int b, boolean c, FloatBuffer d) {}
  @Override public void glUniformMatrix4fv(int a, int b, boolean c, FloatBuffer d) {}
  @Override public boolean glUnmapBuffer(int a) { return true; }
  @Override public void glUseProgram(int a) {}
  @Override public void glValidateProgram(int a) {}
  @Override public void glVertexAttrib1f(int a, float b) {}
  @Override public void glVertexAttrib1fv(int a, FloatBuffer b) {}
  @Override public void glVertexAttrib2f(int a, float b, float c) {}
  @Override public void glVertexAttrib2fv(int a, FloatBuffer b) {}
  @Override public void glVertexAttrib3f(int a, float b, float c, float d) {}
  @Override public void glVertexAttrib3fv(int a, FloatBuffer b) {}
  @Override public void glVertexAttrib4f(int a, float b, float c, float d, float e) {}
  @Override public void glVertexAttrib4fv(int a, FloatBuffer b) {}
  @Override public void glVertexAttribPointer(int a, int b, int c, boolean d, int e, Buffer f) {}
  @Override public void glVertexAttribPointer(int a, int b, int c, boolean d, int e, int f) {}
  @Override public void glViewport(int a, int b, int c, int d) {}
  @Override public boolean hasGLSL() { return true; }
  /**
   * No extension is reported, yet every function is said to be available.
   */
  @Override public boolean isExtensionAvailable(String a) { return false; }
  @Override public boolean isFunctionAvailable(String a) { return true; }
}
