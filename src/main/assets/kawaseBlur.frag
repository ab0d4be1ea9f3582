#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform vec2 u_resolution;
uniform int u_level;
uniform float u_brightnessOffset;

// One Kawase pass: the mean of four diagonal samples (u_level + 0.5) texels away.
void main()
{
    vec2 d = (float(u_level) + 0.5) / u_resolution;
    vec4 sum = texture2D(u_texture, v_texCoords + vec2(-d.x, -d.y))
            + texture2D(u_texture, v_texCoords + vec2(d.x, -d.y))
            + texture2D(u_texture, v_texCoords + vec2(-d.x, d.y))
            + texture2D(u_texture, v_texCoords + vec2(d.x, d.y));
    gl_FragColor = vec4(sum.rgb * 0.25 + u_brightnessOffset, 1.0);
}
