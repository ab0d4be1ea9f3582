#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform sampler2D u_rand;
uniform vec2 u_resolution;
uniform float u_scale;
uniform float u_border;
uniform float u_timeScaled;
uniform int u_pre_compute;

float hash(vec2 p)
{
    return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453);
}

// Smooth value noise: read from rand.png when precomputed, else hashed per lattice point.
float noise(vec2 p)
{
    if (u_pre_compute == 1) {
        return texture2D(u_rand, p / 32.0).r;
    }
    vec2 i = floor(p);
    vec2 f = fract(p);
    f = f * f * (3.0 - 2.0 * f);
    return mix(mix(hash(i), hash(i + vec2(1.0, 0.0)), f.x),
               mix(hash(i + vec2(0.0, 1.0)), hash(i + vec2(1.0, 1.0)), f.x), f.y);
}

// The scene is read through a slowly moving noise warp; the beat (u_border) makes it stronger.
void main()
{
    vec2 p = v_texCoords * vec2(u_resolution.x / u_resolution.y, 1.0) * u_scale * 3.0;
    vec2 warp = vec2(noise(p + vec2(u_timeScaled, 0.0)),
                     noise(p + vec2(7.0, u_timeScaled))) - 0.5;
    gl_FragColor = v_color * texture2D(u_texture, v_texCoords + warp * (0.4 + u_border));
}
