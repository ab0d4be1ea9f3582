#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform sampler2D u_targetTexture;

// Each frame moves the scene a step toward the blurred album art.
void main()
{
    vec4 scene = texture2D(u_texture, v_texCoords);
    vec4 target = texture2D(u_targetTexture, v_texCoords);
    gl_FragColor = mix(scene, target, 0.05);
}
